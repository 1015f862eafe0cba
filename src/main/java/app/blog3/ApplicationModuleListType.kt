package app.blog3

import com.google.gson.reflect.TypeToken
import com.valdevel.data_utils.data.ApplicationModuleDao

/**
 * Captures the generic type of a list of [ApplicationModuleDao] through its generic superclass.
 */
class ApplicationModuleListType : TypeToken<List<ApplicationModuleDao>>()
