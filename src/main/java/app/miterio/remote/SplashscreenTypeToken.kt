package app.miterio.remote

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_miterio.data.MiteRioSplashscreenDomainDao

/**
 * Gives a concrete type so MiteRioSplashscreenDomainDao can be deserialised through the
 * TypeToken.
 */
class SplashscreenTypeToken : TypeToken<MiteRioSplashscreenDomainDao>()
