/*
 * Declares an empty marker type that has no methods of its own.
 */
package galrinex;

public interface IAdsFullScreen {
}
