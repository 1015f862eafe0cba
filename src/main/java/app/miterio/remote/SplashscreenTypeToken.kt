package app.miterio.remote

import app.json.TypeHolder
import com.valdevel.domain_miterio.data.MiteRioSplashscreenDomainDao

/**
 * Gives a concrete type so MiteRioSplashscreenDomainDao can be deserialised through the
 * TypeHolder.
 */
class SplashscreenTypeToken : TypeHolder<MiteRioSplashscreenDomainDao>()
