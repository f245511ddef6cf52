/*
 * Fills the requestPriorityContentUseCase and dataStore fields of an already built
 * NativeOverlayService, using Dagger's MembersInjector contract. create wraps two Providers in an
 * injector. Each injectMembers call pulls one value from each Provider, first the use case and
 * then the data store, and hands them to the static setters. The setters can also be called on
 * their own with values that already exist.
 */
package com.zenvitec.selberen.benefit.nativead.domain;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zenvitec.selberen.benefit.core.ad.domain.usecase.RequestPriorityContentUseCase;
import com.zenvitec.selberen.benefit.core.io.DataStore;

public final class NativeOverlayService_MembersInjector implements MembersInjector {
  private final Provider requestPriorityContentUseCaseProvider;

  private final Provider dataStoreProvider;

  public NativeOverlayService_MembersInjector(
      Provider requestPriorityContentUseCaseProvider,
      Provider dataStoreProvider) {
    this.requestPriorityContentUseCaseProvider = requestPriorityContentUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector create(
      Provider requestPriorityContentUseCaseProvider,
      Provider dataStoreProvider) {
    return new NativeOverlayService_MembersInjector(requestPriorityContentUseCaseProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped overload casts, so any argument that is not a NativeOverlayService fails here
    // with ClassCastException before any field is touched.
    injectMembers((NativeOverlayService) instance);
  }

  public void injectMembers(NativeOverlayService instance) {
    // The Providers are asked again on every call, so whether two services share an instance
    // depends on how the binding behind each Provider is scoped.
    injectRequestPriorityContentUseCase(instance, (RequestPriorityContentUseCase) requestPriorityContentUseCaseProvider.get());
    injectDataStore(instance, (DataStore) dataStoreProvider.get());
  }

  public static void injectRequestPriorityContentUseCase(NativeOverlayService instance,
      RequestPriorityContentUseCase requestPriorityContentUseCase) {
    // Writes the field directly, so the field must not be private to NativeOverlayService, and a
    // null from the Provider is stored unchecked.
    instance.requestPriorityContentUseCase = requestPriorityContentUseCase;
  }

  public static void injectDataStore(NativeOverlayService instance, DataStore dataStore) {
    instance.dataStore = dataStore;
  }
}
