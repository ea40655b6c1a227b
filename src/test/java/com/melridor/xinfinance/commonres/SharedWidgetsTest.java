/*
 * Builds the commonres widgets inside a bare AppCompatActivity under Robolectric and drives them
 * with taps and typed text. InputBoxLayout variants are made from attribute sets holding boolean
 * attrs found by name. Each test checks the resulting EditText's transformation, text or input
 * type. The photo popup, SuperViewPager and the looping banner each get a listener or adapter of
 * the test's own. Short looper idles let posted layout and scroll work run before the assertions
 * on clicks and page changes.
 */
package com.melridor.xinfinance.commonres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.view.ClearEditText;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.commonres.view.InstantScroller;
import com.melridor.xinfinance.commonres.view.SelectPhotoPopup;
import com.melridor.xinfinance.commonres.view.SuperViewPager;
import com.melridor.xinfinance.commonres.view.banner.BannerItem;
import com.melridor.xinfinance.commonres.view.banner.DefaultBannerViewFactory;
import com.melridor.xinfinance.commonres.view.banner.LoopPagerAdapter;
import com.melridor.xinfinance.commonres.view.banner.LoopViewPagerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.R;

/** RES-01: the shared widgets of commonres as the screens of the other parts use them. */
@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {

    private static Activity host() {
        AppTestSupport.resetButterKnife();
        // Each call resets ButterKnife and returns a new, fully set-up activity.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static InputBoxLayout inputBox(Activity activity, String... booleanAttrs) {
        // Each name is looked up as an attr in the app's package and set to "true" in the built
        // attribute set.
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
        for (String attr : booleanAttrs) {
            attrs.addAttribute(activity.getResources().getIdentifier(attr, "attr", activity.getPackageName()), "true");
        }
        AttributeSet set = attrs.build();
        InputBoxLayout box = new InputBoxLayout(activity, set);
        // The box becomes the activity's content, so a second call on the same activity replaces
        // the first box on screen.
        activity.setContentView(box);
        return box;
    }

    /** RES-01: a password box masks its text; the eye shows once there is text and toggles plain and masked text. */
    @Test
    public void passwordEyeTogglesMasking() {
        InputBoxLayout box = inputBox(host(), "public_pwd_format", "public_pwd_eye_visible");
        ClearEditText edit = box.getEt_content();
        View eye = box.findViewById(R.id.iv_pwd_eye);
        // assertSame works because both transformation methods hand out one shared instance.
        assertSame(PasswordTransformationMethod.getInstance(), edit.getTransformationMethod());
        edit.setText("abc123");
        // The eye shows once the field holds text.
        assertEquals(View.VISIBLE, eye.getVisibility());
        eye.performClick();
        assertSame(HideReturnsTransformationMethod.getInstance(), edit.getTransformationMethod());
        eye.performClick();
        assertSame(PasswordTransformationMethod.getInstance(), edit.getTransformationMethod());
        // "abc123" has 6 characters, so toggling leaves the cursor at the end of the text.
        assertEquals(6, edit.getSelectionEnd());
    }

    /** RES-01: the phone format groups a mobile number; the number format takes digits. */
    @Test
    public void phoneAndNumberFormats() {
        Activity activity = host();
        ClearEditText phone = inputBox(activity, "public_phone_format").getEt_content();
        phone.setText("13800000000");
        // The 11 digits are grouped 3, 4 and 4 with spaces.
        assertEquals("138 0000 0000", phone.getText().toString());
        ClearEditText number = inputBox(activity, "public_number_format").getEt_content();
        assertEquals(InputType.TYPE_CLASS_NUMBER, number.getInputType());
    }

    /** RES-01: the photo popup passes take/pick taps to the screen and closes on cancel or outside. */
    @Test
    public void selectPhotoPopup() {
        Activity activity = host();
        List<Integer> taps = new ArrayList<>();
        // The listener records the id of each tapped view, in order.
        SelectPhotoPopup popup = new SelectPhotoPopup(activity, v -> taps.add(v.getId()), activity.getWindow());
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.getContentView().findViewById(R.id.take_photo_tv).performClick();
        popup.getContentView().findViewById(R.id.select_photo_tv).performClick();
        assertEquals(2, taps.size());
        assertEquals(R.id.take_photo_tv, (int) taps.get(0));
        assertEquals(R.id.select_photo_tv, (int) taps.get(1));
        popup.getContentView().findViewById(R.id.pop_select_cancel_tv).performClick();
        assertFalse(popup.isShowing());
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // pic_out_view is the area outside the popup's panel; tapping it closes the popup as
        // cancel does.
        popup.getContentView().findViewById(R.id.pic_out_view).performClick();
        assertFalse(popup.isShowing());
    }

    /** RES-01: SuperViewPager jumps over several pages at once and animates a one-page move. */
    @Test
    public void superViewPagerJumps() throws ReflectiveOperationException {
        Activity activity = host();
        SuperViewPager pager = new SuperViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new FrameLayout(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        AppTestSupport.idleFor(50);
        // Reflection reads ViewPager's private mScroller; the cast fails unless SuperViewPager put
        // an InstantScroller there.
        Field field = ViewPager.class.getDeclaredField("mScroller");
        field.setAccessible(true);
        InstantScroller scroller = (InstantScroller) field.get(pager);

        // Moving from 0 to 3 crosses three pages, so the scroll takes zero time.
        pager.setCurrentItem(3);
        assertEquals(0, scroller.getDuration());
        // The idle lets any scroll in flight finish before the next move.
        AppTestSupport.idleFor(1000);
        // Moving from 3 to 4 is one page, so this scroll gets a positive duration.
        pager.setCurrentItem(4);
        assertTrue(scroller.getDuration() > 0);
        assertEquals(4, pager.getCurrentItem());
    }

    /** RES-01: tapping a banner page tells the screen's OnBannerClickListener which item it shows. */
    @Test
    public void bannerClickReportsItem() {
        Activity activity = host();
        LoopViewPagerLayout banner = new LoopViewPagerLayout(activity);
        activity.setContentView(banner);
        // initializeData runs after the banner is attached as content, before data and listeners
        // are set.
        banner.initializeData(activity);
        // The empty loadImage keeps images from being fetched.
        banner.setOnLoadImageViewListener(new DefaultBannerViewFactory() {
            @Override
            public void loadImage(ImageView imageView, Object item) {
            }
        });
        List<Integer> clicked = new ArrayList<>();
        ArrayList<BannerItem> items = new ArrayList<>();
        for (String title : new String[]{"a", "b", "c"}) {
            items.add(new BannerItem<>("http://img.example/" + title + ".png", title));
        }
        // The listener also checks it receives the same list object given to setLoopData.
        banner.setOnBannerItemClickListener((index, list) -> {
            assertSame(items, list);
            clicked.add(index);
        });
        banner.setLoopData(items);
        AppTestSupport.idleFor(50);
        // The banner's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        LoopPagerAdapter adapter = (LoopPagerAdapter) pager.getAdapter();
        // The pager position may be a loop position rather than a data index; the adapter maps it,
        // so the first click reports 0.
        adapter.getView(pager.getCurrentItem()).performClick();
        // Jumping two positions without animation lands on item "c", index 2.
        pager.setCurrentItem(pager.getCurrentItem() + 2, false);
        AppTestSupport.idleFor(50);
        adapter.getView(pager.getCurrentItem()).performClick();
        // Exactly one report per click: 0 for the first page, 2 after the jump.
        assertEquals(2, clicked.size());
        assertEquals(0, (int) clicked.get(0));
        assertEquals(2, (int) clicked.get(1));
    }
}
