/*
 * Opens a classpath resource through this class's loader, else the system loader; null if neither
 * finds it.
 */
package resource

import java.io.InputStream

class ResourceLoader {
    fun openResource(path: String): InputStream? {
        val classloader = ResourceLoader::class.java.classLoader
        return classloader?.getResourceAsStream(path)
                ?: ClassLoader.getSystemResourceAsStream(path)
    }
}
