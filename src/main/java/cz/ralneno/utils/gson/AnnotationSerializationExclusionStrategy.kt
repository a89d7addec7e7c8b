/*
 * Extends the GsonExclude rule so that fields marked GsonExcludeSerialization are skipped as well;
 * class skipping stays the same as in the parent.
 */
package cz.ralneno.utils.gson

import com.google.gson.FieldAttributes

class AnnotationSerializationExclusionStrategy : AnnotationExclusionStrategy() {

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return super.shouldSkipClass(clazz)
    }

    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        return super.shouldSkipField(f) || (f?.getAnnotation(GsonExcludeSerialization::class.java) != null)
    }
}
