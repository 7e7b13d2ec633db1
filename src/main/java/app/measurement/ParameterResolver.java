/*
 * Declares one lookup: a string for a key, given a default.
 */
package app.measurement;

public interface ParameterResolver {
    String resolve(String key, String defaultValue);
}
