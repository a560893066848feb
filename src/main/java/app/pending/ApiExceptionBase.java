/*
 * Declares an empty subclass of BaseApi that adds no members of its own.
 */
package app.pending;

import api.BaseApi;

public class ApiExceptionBase extends BaseApi {
}
