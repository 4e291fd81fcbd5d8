/*
 * Three cache choices: use the cache, skip the lookup, or ignore expiration.
 */
package settings;

public enum CacheMode {

  USE_CACHE,

  SKIP_CACHE_LOOKUP,

  IGNORE_CACHE_EXPIRATION,
}
