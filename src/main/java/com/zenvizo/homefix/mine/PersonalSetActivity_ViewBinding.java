/*
 * Connects the activity's view fields and its click handler to the layout. The constructor finds
 * each required view by id, assigns it to the matching field, and gives each of the seven
 * clickable views a debouncing listener that forwards to onViewClicked. unbind reverses all of
 * this once, clearing the fields and removing the listeners.
 */
package com.zenvizo.homefix.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class PersonalSetActivity_ViewBinding implements Unbinder {
  private PersonalSetActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View backClickView;
  private View avatarlayClickView;
  private View nicknameClickView;
  private View sexClickView;
  private View birthdayClickView;
  private View phonenumberClickView;
  private View addressmanagerClickView;

  /**
   * The window's decor view is used as the root, so any view in the activity's content can be
   * found.
   */
  public PersonalSetActivity_ViewBinding(PersonalSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSetActivity_ViewBinding(final PersonalSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores extra clicks until its posted reset runs, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are bound for display only and get no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.avatarlay, "field 'avatarlay' and method 'onViewClicked'");
    target.avatarlay = Utils.castView(view, R.id.avatarlay, "field 'avatarlay'", RelativeLayout.class);
    avatarlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onViewClicked'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", TextView.class);
    nicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phonenumber, "field 'phonenumber' and method 'onViewClicked'");
    target.phonenumber = Utils.castView(view, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    phonenumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressmanager, "field 'addressmanager' and method 'onViewClicked'");
    target.addressmanager = Utils.castView(view, R.id.addressmanager, "field 'addressmanager'", TextView.class);
    addressmanagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalSetActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.arrow = null;
    target.avatar = null;
    target.avatarlay = null;
    target.nickname = null;
    target.sex = null;
    target.birthday = null;
    target.phonenumber = null;
    target.addressmanager = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // the stored view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    avatarlayClickView.setOnClickListener(null);
    avatarlayClickView = null;
    nicknameClickView.setOnClickListener(null);
    nicknameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    phonenumberClickView.setOnClickListener(null);
    phonenumberClickView = null;
    addressmanagerClickView.setOnClickListener(null);
    addressmanagerClickView = null;
  }
}
