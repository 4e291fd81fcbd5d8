/*
 * Supplies an object on demand; the providers here wrap or cache it.
 */
package play.core.ipc;

public interface Provider2 {
  Object get();
}
