package cz.ralneno.utils.gson

/**
 * Annotation for marking fields that should not be processed by Gson
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class GsonExclude
