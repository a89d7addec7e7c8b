/*
 * Makes Gson skip any class or field that carries the GsonExclude annotation; a null class or
 * field is never skipped.
 */
package cz.ralneno.utils.gson

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

open class AnnotationExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipClass(clazz: Class<*>?): Boolean = clazz?.getAnnotation(GsonExclude::class.java) != null

    override fun shouldSkipField(f: FieldAttributes?): Boolean = f?.getAnnotation(GsonExclude::class.java) != null
}
