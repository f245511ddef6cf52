package com.zenvitec.booster.internal.feature.inappmessage.presentation;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Forwards Rx callbacks to the activity's or navigator's handlers, chosen by selector.
public final class InAppMessageNavigatorHandler implements Function, Consumer, Predicate {
  /**
   * One selector serves all three callback roles. Which values mean something depends on whether
   * this object is used as a consumer, a function or a predicate.
   */
  public final int selector;

  public final Function1 target;

  public InAppMessageNavigatorHandler(int selector, Function1 target) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public void accept(Object arg) {
    // Only 1, 2 and 6 have their own consumers. Every other selector, including one meant for
    // apply, falls through to acceptConsumer.
    switch (selector) {
      case 1:
        target.invoke(arg); // InAppMessageActivity's lambda
        break;
      case 2:
        target.invoke(arg); // InAppMessageActivity's lambda
        break;
      case 6:
        target.invoke(arg); // InAppMessageNavigator's lambda
        break;
      default:
        target.invoke(arg); // InAppMessageNavigator's lambda
        break;
    }
  }

  @Override
  public Object apply(Object arg) {
    // Only 0 and 3 have their own mappers here. Everything else, including 1, 2 and 6, maps
    // through mapSingle.
    switch (selector) {
      case 0:
        return target.invoke(arg); // InAppMessageNavigator.FetchWhenEnabled's lambda
      case 3:
        return target.invoke(arg); // InAppMessageNavigator's lambda
      default:
        return target.invoke(arg); // InAppMessageNavigator's lambda
    }
  }

  @Override
  public boolean test(Object arg) {
    // The selector is ignored, so every instance tests with the same predicate.
    return (Boolean) target.invoke(arg); // InAppMessageNavigator's lambda
  }
}
