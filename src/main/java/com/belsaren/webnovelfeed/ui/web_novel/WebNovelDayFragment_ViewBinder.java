/*
 * Hands ButterKnife a WebNovelDayFragment_ViewBinding for the fragment; the Unbinder it returns
 * undoes the click wiring.
 */
package com.belsaren.webnovelfeed.ui.web_novel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebNovelDayFragment_ViewBinder implements ViewBinder<WebNovelDayFragment> {
  @Override
  public Unbinder bind(Finder finder, WebNovelDayFragment target, Object source) {
    return new WebNovelDayFragment_ViewBinding<>(target, finder, source);
  }
}
