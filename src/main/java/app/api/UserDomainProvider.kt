package app.api

import com.valdevel.domain_user.data.UserDomainDao
import com.google.gson.reflect.TypeToken

// Keeps the generic type UserDomainDao available at runtime.
class UserDomainProvider: TypeToken<UserDomainDao>()
