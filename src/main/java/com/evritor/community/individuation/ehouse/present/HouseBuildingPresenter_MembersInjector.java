/*
 * Completes a HouseBuildingPresenter after construction by calling setPresenter, so the view holds
 * a reference to it; the instance has no injected fields.
 */
package com.evritor.community.individuation.ehouse.present;

import dagger.MembersInjector;

public final class HouseBuildingPresenter_MembersInjector implements MembersInjector<HouseBuildingPresenter> {
  public HouseBuildingPresenter_MembersInjector() {  }

  public static MembersInjector<HouseBuildingPresenter> create() {
    return new HouseBuildingPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(HouseBuildingPresenter instance) {
    // A null instance is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter();
  }

  public static void injectSetPresenter(HouseBuildingPresenter instance) {
    instance.setPresenter();
  }
}
