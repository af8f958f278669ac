/*
 * Wires the seven day radio buttons of a WebNovelDayFragment to its onClickDayRadioButton handler
 * and later undoes that wiring. The constructor finds each button in source through the Finder,
 * keeps it in a field and sets a DebouncingOnClickListener. That listener casts the clicked view
 * to RadioButton and calls the target. unbind clears every listener and field and then nulls
 * target, so a second unbind throws IllegalStateException instead of touching cleared views.
 */
package com.belsaren.webnovelfeed.ui.web_novel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsaren.webnovelfeed.R;

public class WebNovelDayFragment_ViewBinding<T extends WebNovelDayFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each button is kept only so that unbind can remove its listener.
   */
  private View viewDayMonday;

  private View viewDayTuesday;

  private View viewDayWednesday;

  private View viewDayThursday;

  private View viewDayFriday;

  private View viewDaySaturday;

  private View viewDaySunday;

  /**
   * Every button follows the same pattern, so adding a day means a new id lookup, field, listener
   * block and pair of lines in unbind.
   */
  public WebNovelDayFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if R.id.day_monday is absent from source; the string names the method
    // that needed the view, for the error message.
    view = finder.findRequiredView(source, R.id.day_monday, "method 'onClickDayRadioButton'");
    viewDayMonday = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // doClick runs once per burst of taps and starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // castParam turns the clicked View into the RadioButton the handler expects; the strings
        // and indexes describe the call for the error message if the cast fails.
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    // The same three steps repeat for each remaining day, and every listener calls the same
    // handler.
    view = finder.findRequiredView(source, R.id.day_tuesday, "method 'onClickDayRadioButton'");
    viewDayTuesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_wednesday, "method 'onClickDayRadioButton'");
    viewDayWednesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_thursday, "method 'onClickDayRadioButton'");
    viewDayThursday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_friday, "method 'onClickDayRadioButton'");
    viewDayFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_saturday, "method 'onClickDayRadioButton'");
    viewDaySaturday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickDayRadioButton(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onClickDayRadioButton", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.day_sunday, "method 'onClickDayRadioButton'");
    viewDaySunday = view;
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
    // target is nulled at the end of this method, so this guard catches a second unbind.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is cleared, because the fields are the only
    // references kept to the views.
    viewDayMonday.setOnClickListener(null);
    viewDayMonday = null;
    viewDayTuesday.setOnClickListener(null);
    viewDayTuesday = null;
    viewDayWednesday.setOnClickListener(null);
    viewDayWednesday = null;
    viewDayThursday.setOnClickListener(null);
    viewDayThursday = null;
    viewDayFriday.setOnClickListener(null);
    viewDayFriday = null;
    viewDaySaturday.setOnClickListener(null);
    viewDaySaturday = null;
    viewDaySunday.setOnClickListener(null);
    viewDaySunday = null;

    // Drops the fragment reference last, which also arms the guard at the top.
    this.target = null;
  }
}
