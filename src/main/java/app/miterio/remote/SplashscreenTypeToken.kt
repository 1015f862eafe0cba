package app.miterio.remote

import com.google.gson.reflect.TypeToken as TypeHolder
import com.valdevel.domain_miterio.data.MiteRioSplashscreenDomainDao

/**
 * Gives a concrete type so MiteRioSplashscreenDomainDao can be deserialised through the
 * TypeHolder.
 */
class SplashscreenTypeToken : TypeHolder<MiteRioSplashscreenDomainDao>()
