package app.miterio.remote

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_miterio.data.MiteRioNewsDomainDao

/**
 * Gives a concrete generic type so an ArrayList of MiteRioNewsDomainDao keeps its element type
 * when deserialised.
 */
class NewsListTypeToken : TypeToken<ArrayList<MiteRioNewsDomainDao>>()
