package com.fenlelix.app.core.integration;

/**
 * Hands out the Retrofit services the models call.
 */
public interface IRepositoryManager {

    /**
     * Never null; one instance per service interface.
     */
    <T> T obtainRetrofitService(Class<T> service);
}
