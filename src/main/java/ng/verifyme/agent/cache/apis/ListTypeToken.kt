/*
 * Captures the generic type List<Any> so Gson can deserialize into it.
 */
package ng.verifyme.agent.cache.apis

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<Any>>()
