/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import com.google.gson.JsonObject;

/**
 * One service the app names in its request header. Runs while the state's lock is held and
 * answers the body of a successful reply, or throws the Failure the header then carries.
 */
interface Service {

    JsonObject answer(Fields in, BackendState state) throws Failure;
}
