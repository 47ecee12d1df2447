/*
 * Gives Gson a TypeToken whose captured type is Any, not a map type.
 */
package ng.verifyme.agent.cache.apis

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Any>()
