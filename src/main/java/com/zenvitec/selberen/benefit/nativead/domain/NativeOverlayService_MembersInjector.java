package com.zenvitec.selberen.benefit.nativead.domain;

import Lb.a_2;

import com.zenvitec.selberen.benefit.core.ad.domain.usecase.RequestPriorityContentUseCase;
import com.zenvitec.selberen.benefit.core.io.DataStore;

/**
 * Sets the two dependency fields of a NativeOverlayService that already exists. It never
 * constructs one.
 */
public final class NativeOverlayService_MembersInjector implements a_2 {
  private final xd.a_2 requestPriorityContentUseCaseProvider;

  private final xd.a_2 dataStoreProvider;

  public NativeOverlayService_MembersInjector(
      xd.a_2 requestPriorityContentUseCaseProvider,
      xd.a_2 dataStoreProvider) {
    this.requestPriorityContentUseCaseProvider = requestPriorityContentUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static a_2 create(
      xd.a_2 requestPriorityContentUseCaseProvider,
      xd.a_2 dataStoreProvider) {
    return new NativeOverlayService_MembersInjector(requestPriorityContentUseCaseProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not a NativeOverlayService.
    injectMembers((NativeOverlayService) instance);
  }

  public void injectMembers(NativeOverlayService instance) {
    // get() runs on every injection, so whether instances share objects is up to each source.
    injectRequestPriorityContentUseCase(instance, (RequestPriorityContentUseCase) requestPriorityContentUseCaseProvider.get());
    injectDataStore(instance, (DataStore) dataStoreProvider.get());
  }

  public static void injectRequestPriorityContentUseCase(NativeOverlayService instance,
      RequestPriorityContentUseCase requestPriorityContentUseCase) {
    instance.requestPriorityContentUseCase = requestPriorityContentUseCase;
  }

  public static void injectDataStore(NativeOverlayService instance, DataStore dataStore) {
    instance.dataStore = dataStore;
  }
}
