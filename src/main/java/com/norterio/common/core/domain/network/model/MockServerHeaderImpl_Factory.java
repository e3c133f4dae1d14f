/*
 * Supplies MockServerHeaderImpl instances through Dagger's Factory interface. create always hands
 * out the one shared factory object, yet get builds a new header on each call, so no header is
 * cached.
 */
package com.norterio.common.core.domain.network.model;

import dagger.internal.Factory;

public final class MockServerHeaderImpl_Factory implements Factory<MockServerHeaderImpl> {
  private static final MockServerHeaderImpl_Factory INSTANCE = new MockServerHeaderImpl_Factory();

  public static MockServerHeaderImpl_Factory create() {
    return INSTANCE;
  }

  public static MockServerHeaderImpl newInstance() {
    return new MockServerHeaderImpl();
  }

  @Override
  public MockServerHeaderImpl get() {
    return newInstance();
  }
}
