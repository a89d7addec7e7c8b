package cz.ralneno.utils.gson

/**
 * Annotation for marking fields that should not be processed by Gson Serialisation
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class GsonExcludeSerialization
