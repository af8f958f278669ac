package com.belsaren.webnovelfeed.ui.web_novel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsaren.webnovelfeed.R;

/**
 * Attaches onClickDayRadioButton to all seven day buttons and removes those listeners on unbind.
 */
public class WebNovelDayFragment_ViewBinding<T extends WebNovelDayFragment> implements Unbinder {
  protected T target;

  private View view2131558526;

  private View view2131558527;

  private View view2131558528;

  private View view2131558529;

  private View view2131558530;

  private View view2131558531;

  private View view2131558532;

  /**
   * findRequiredView throws if an id is missing from the layout, so all seven buttons must exist.
   */
  public WebNovelDayFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.day_monday, "method 'onClickDayRadioButton'");
    view2131558526 = view;
    // Debouncing ignores a click that follows another too quickly on any debounced view, so a
    // rapid double tap reloads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // castParam throws if the clicked view is not a RadioButton.
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_tuesday, "method 'onClickDayRadioButton'");
    view2131558527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_wednesday, "method 'onClickDayRadioButton'");
    view2131558528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_thursday, "method 'onClickDayRadioButton'");
    view2131558529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_friday, "method 'onClickDayRadioButton'");
    view2131558530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_saturday, "method 'onClickDayRadioButton'");
    view2131558531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_sunday, "method 'onClickDayRadioButton'");
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared last and marks the binding as released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listeners and fields lets the views and the fragment be released.
    view2131558526.setOnClickListener(null);
    view2131558526 = null;
    view2131558527.setOnClickListener(null);
    view2131558527 = null;
    view2131558528.setOnClickListener(null);
    view2131558528 = null;
    view2131558529.setOnClickListener(null);
    view2131558529 = null;
    view2131558530.setOnClickListener(null);
    view2131558530 = null;
    view2131558531.setOnClickListener(null);
    view2131558531 = null;
    view2131558532.setOnClickListener(null);
    view2131558532 = null;

    this.target = null;
  }
}
