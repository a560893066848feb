/*
 * Empty class with no fields or methods, carrying no behaviour.
 */
package ads.core;

public final class Placeholder {
}
