/*
 * Marks a Retrofit interface method as a DELETE request that may carry a body, with value as the
 * relative path; runtime retention lets Retrofit read it by reflection.
 */
package lorriren.model.ex.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit.http.RestMethod;

@Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
@RestMethod(hasBody = true, value = "DELETE")
public @interface DELETE_WITH_BODY {
    String value();
}
