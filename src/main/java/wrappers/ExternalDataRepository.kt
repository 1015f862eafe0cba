package wrappers

/**
 * The form-data source ExternalDataViewModel takes; Koin binds it to [WithoutMeteranCreator].
 */
interface ExternalDataRepository
