/*
 * Supplies BuzzPermission from the module with no inputs. The factory holds no state, and create()
 * returns one shared instance kept in a nested holder. get() delegates to the static provide
 * method, which rejects null.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.permission.BuzzPermission;

public final class SelbeRenBenefitBaseModule_ProvideBuzzPermissionFactory implements Factory<BuzzPermission> {
  @Override
  public BuzzPermission get() {
    return provideBuzzPermission();
  }

  public static SelbeRenBenefitBaseModule_ProvideBuzzPermissionFactory create() {
    return BuzzPermissionFactoryHolder.getInstance();
  }

  public static BuzzPermission provideBuzzPermission() {
    BuzzPermission permission = SelbeRenBenefitBaseModule.INSTANCE.provideBuzzPermission();
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(permission);
    return permission;
  }

  public static final class BuzzPermissionFactoryHolder {
    /**
     * Created when the holder class is first loaded, which the JVM does once and thread-safely.
     */
    private static final SelbeRenBenefitBaseModule_ProvideBuzzPermissionFactory INSTANCE = new SelbeRenBenefitBaseModule_ProvideBuzzPermissionFactory();

    public static SelbeRenBenefitBaseModule_ProvideBuzzPermissionFactory getInstance() {
      return INSTANCE;
    }
  }
}
