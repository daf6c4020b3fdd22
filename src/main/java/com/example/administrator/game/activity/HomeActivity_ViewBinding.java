/*
 * Wires HomeActivity's views from a layout root: each id is found, cast and stored in the matching
 * activity field. Eleven of these views also get a click listener that forwards to
 * target.onViewClicked, so that one handler must tell them apart by the view it receives. The
 * clickable views are also kept in this class's own fields, so that unbind() can detach their
 * listeners after nulling every activity field. The constructor runs before unbind(), and unbind()
 * succeeds only once.
 */
package com.example.administrator.game.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;
import com.example.administrator.game.view.MyRecyclerView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * This field holds the activity until unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  private HomeActivity target;

  /**
   * These eleven fields keep the clickable views so that unbind() can remove their listeners,
   * because the activity fields pointing at the same views are already null by then.
   */
  private View pic6View;

  private View pic5View;

  private View pic4View;

  private View pic3View;

  private View pic2View;

  private View pic1View;

  private View dakaView;

  private View dinggouView;

  private View userinfoClView;

  private View mzylView;

  private View userinfoView;

  /**
   * A missing id or a view of the wrong type makes Butterknife throw with the quoted field
   * description, so the layout must contain every id used below.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: the view is found untyped, then cast
    // separately, remembered in a field of this class and given a listener.
    View view;
    target.homeBj = Utils.findRequiredViewAsType(source, R.id.home_bj, "field 'homeBj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_pic6, "field 'homePic6' and method 'onViewClicked'");
    target.homePic6 = Utils.castView(view, R.id.home_pic6, "field 'homePic6'", ImageView.class);
    pic6View = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a rapid double press reaches onViewClicked once. The listener captures target,
    // so it keeps the activity reachable until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pic5, "field 'homePic5' and method 'onViewClicked'");
    target.homePic5 = Utils.castView(view, R.id.home_pic5, "field 'homePic5'", ImageView.class);
    pic5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pic4, "field 'homePic4' and method 'onViewClicked'");
    target.homePic4 = Utils.castView(view, R.id.home_pic4, "field 'homePic4'", ImageView.class);
    pic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pic3, "field 'homePic3' and method 'onViewClicked'");
    target.homePic3 = Utils.castView(view, R.id.home_pic3, "field 'homePic3'", ImageView.class);
    pic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pic2, "field 'homePic2' and method 'onViewClicked'");
    target.homePic2 = Utils.castView(view, R.id.home_pic2, "field 'homePic2'", ImageView.class);
    pic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pic1, "field 'homePic1' and method 'onViewClicked'");
    target.homePic1 = Utils.castView(view, R.id.home_pic1, "field 'homePic1'", ImageView.class);
    pic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // homePic11 is only stored, like the other views with a trailing 1 and the text fields, so no
    // listener is attached and its clicks never reach onViewClicked.
    target.homePic11 = Utils.findRequiredViewAsType(source, R.id.home_pic11, "field 'homePic11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_daka, "field 'homeDaka' and method 'onViewClicked'");
    target.homeDaka = Utils.castView(view, R.id.home_daka, "field 'homeDaka'", ImageView.class);
    dakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeDaka1 = Utils.findRequiredViewAsType(source, R.id.home_daka1, "field 'homeDaka1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_dinggou, "field 'homeDinggou' and method 'onViewClicked'");
    target.homeDinggou = Utils.castView(view, R.id.home_dinggou, "field 'homeDinggou'", ImageView.class);
    dinggouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeDinggou1 = Utils.findRequiredViewAsType(source, R.id.home_dinggou1, "field 'homeDinggou1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_userinfo, "field 'homeUserinfo' and method 'onViewClicked'");
    target.homeUserinfo = Utils.castView(view, R.id.home_userinfo, "field 'homeUserinfo'", ImageView.class);
    userinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeUserinfo1 = Utils.findRequiredViewAsType(source, R.id.home_userinfo1, "field 'homeUserinfo1'", ImageView.class);
    // Unlike the other clickable views, this one is cast to ConstraintLayout, so the layout must
    // declare home_userinfo_cl as that type or binding throws.
    view = Utils.findRequiredView(source, R.id.home_userinfo_cl, "field 'home_userinfo_cl' and method 'onViewClicked'");
    target.home_userinfo_cl = Utils.castView(view, R.id.home_userinfo_cl, "field 'home_userinfo_cl'", ConstraintLayout.class);
    userinfoClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeHead = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'homeHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_mzyl, "field 'homeMzyl' and method 'onViewClicked'");
    target.homeMzyl = Utils.castView(view, R.id.home_mzyl, "field 'homeMzyl'", ImageView.class);
    mzylView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeMzyl1 = Utils.findRequiredViewAsType(source, R.id.home_mzyl1, "field 'homeMzyl1'", ImageView.class);
    target.homeUserinfoName = Utils.findRequiredViewAsType(source, R.id.home_userinfo_name, "field 'homeUserinfoName'", TextView.class);
    target.homeUserinfoJb = Utils.findRequiredViewAsType(source, R.id.home_userinfo_jb, "field 'homeUserinfoJb'", TextView.class);
    target.homeUserinfoNl = Utils.findRequiredViewAsType(source, R.id.home_userinfo_nl, "field 'homeUserinfoNl'", TextView.class);
    target.homeUserinfoSc = Utils.findRequiredViewAsType(source, R.id.home_userinfo_sc, "field 'homeUserinfoSc'", TextView.class);
    // The view is cast to MyRecyclerView itself, so a view of another type under this id would
    // fail the cast check.
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", MyRecyclerView.class);
    target.home_ll = Utils.findRequiredViewAsType(source, R.id.home_ll, "field 'home_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Reading and nulling target before any clearing means a repeat call throws here, before it
    // touches the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, and the clickable views are reached afterwards through
    // this class's own fields, which still hold them.
    target.homeBj = null;
    target.homePic6 = null;
    target.homePic5 = null;
    target.homePic4 = null;
    target.homePic3 = null;
    target.homePic2 = null;
    target.homePic1 = null;
    target.homePic11 = null;
    target.homeDaka = null;
    target.homeDaka1 = null;
    target.homeDinggou = null;
    target.homeDinggou1 = null;
    target.homeUserinfo = null;
    target.homeUserinfo1 = null;
    target.home_userinfo_cl = null;
    target.homeHead = null;
    target.homeMzyl = null;
    target.homeMzyl1 = null;
    target.homeUserinfoName = null;
    target.homeUserinfoJb = null;
    target.homeUserinfoNl = null;
    target.homeUserinfoSc = null;
    target.homeRv = null;
    target.home_ll = null;

    // Removing each listener drops the reference it holds to the activity, and nulling the field
    // then lets this binding release the view as well.
    pic6View.setOnClickListener(null);
    pic6View = null;
    pic5View.setOnClickListener(null);
    pic5View = null;
    pic4View.setOnClickListener(null);
    pic4View = null;
    pic3View.setOnClickListener(null);
    pic3View = null;
    pic2View.setOnClickListener(null);
    pic2View = null;
    pic1View.setOnClickListener(null);
    pic1View = null;
    dakaView.setOnClickListener(null);
    dakaView = null;
    dinggouView.setOnClickListener(null);
    dinggouView = null;
    userinfoClView.setOnClickListener(null);
    userinfoClView = null;
    mzylView.setOnClickListener(null);
    mzylView = null;
    userinfoView.setOnClickListener(null);
    userinfoView = null;
  }
}
