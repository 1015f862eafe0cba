package request

/** The third argument type of MainLooperHolder's constructor, which reads none of them. */
class ServiceRequest
