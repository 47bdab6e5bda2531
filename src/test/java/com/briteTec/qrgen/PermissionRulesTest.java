/*
 * Checks how MainScreen's permission helper groups runtime permission requests, and how the
 * general generator layout's binding and size radio group behave. The first test asks through
 * UiHelpers.requestPermissions, reads back with requests() the request intents Robolectric
 * recorded, and replies with answer() straight into the helper fragment's
 * onRequestPermissionsResult. The second inflates the layout by hand and binds it to a new
 * fragment. JUnit makes a new instance for each test method, so screen is a new, fully set-up
 * activity every time.
 */
package com.briteTec.qrgen;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import app.rx.view.RadioGroupCheckedObservable;
import app.ui.UiHelpers;
import com.briteTec.qrgen.activities.MainScreen;
import com.briteTec.qrgen.fragments.generator.GeneralGeneratorFragment;
import com.briteTec.qrgen.fragments.generator.GeneralGeneratorFragment_ViewBinding;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionRulesTest {

    private final MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();

    /** The permission names of each request the screen sent since the last call, oldest first. */
    private List<List<String>> requests() {
        List<List<String>> asked = new ArrayList<>();
        // Each call removes the most recently started intent, so inserting at index 0 turns
        // newest-first into oldest-first: requests for [CAMERA] and then [WRITE_EXTERNAL_STORAGE]
        // come out as [[CAMERA], [WRITE_EXTERNAL_STORAGE]]. The intents are consumed, so the next
        // call sees only later requests.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            asked.add(0, Arrays.asList(i.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        }
        return asked;
    }

    /**
     * The results use the platform codes, 0 for granted and -1 for denied, in the same order as
     * perms.
     */
    private void answer(String[] perms, int... results) {
        screen.permissionHelper.fragment.onRequestPermissionsResult(42, perms, results);
    }

    @Test
    public void permissionsAskedTogetherGiveOneAnswerAndPendingOnesAreNotAskedAgain() {
        String[] both = {CAMERA, WRITE_EXTERNAL_STORAGE};
        TestObserver<Boolean> first = UiHelpers.requestPermissions(screen.permissionHelper, both).test();
        assertEquals(List.of(List.of(both)), requests());
        // One denial is enough to make the single shared answer false, and the observable
        // completes after that one value.
        answer(both, 0, -1);
        first.assertValues(false).assertComplete();

        TestObserver<Boolean> second = UiHelpers.requestPermissions(screen.permissionHelper, both).test();
        // The first request has been answered and is no longer pending, so asking again sends a
        // new request.
        assertEquals("asked again once answered", List.of(List.of(both)), requests());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both);
        answer(both, 0, 0);
        second.assertValues(true).assertComplete();

        // Takes back the grant, so both permissions start out denied for the last round.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(both);
        TestObserver<Boolean> camera = UiHelpers.requestPermissions(screen.permissionHelper, CAMERA).test();
        TestObserver<Boolean> withStorage = UiHelpers.requestPermissions(screen.permissionHelper, both).test();
        TestObserver<Boolean> cameraAgain = UiHelpers.requestPermissions(screen.permissionHelper, CAMERA).test();
        // The first call asks for CAMERA. The second asks only for WRITE_EXTERNAL_STORAGE, because
        // CAMERA is already pending. The third sends nothing and waits on the pending CAMERA
        // request.
        assertEquals("pending CAMERA not asked twice",
                List.of(List.of(CAMERA), List.of(WRITE_EXTERNAL_STORAGE)), requests());
        // One CAMERA reply serves both observers waiting on it, while withStorage still waits for
        // its other permission.
        answer(new String[]{CAMERA}, 0);
        camera.assertValues(true);
        cameraAgain.assertValues(true).assertComplete();
        withStorage.assertNoValues();
        answer(new String[]{WRITE_EXTERNAL_STORAGE}, -1);
        withStorage.assertValues(false).assertComplete();
        // Each pending entry is removed once it is answered, so none is left behind.
        assertTrue(screen.permissionHelper.fragment.mSubjects.isEmpty());
    }

    @Test
    public void generatorViewRules() throws Exception {
        View view = LayoutInflater.from(screen).inflate(R.layout.fragment_generator_general, null);
        GeneralGeneratorFragment fragment = new GeneralGeneratorFragment();
        // The binding constructor fills the fragment's bound fields, such as sizeRadioGroup, from
        // the inflated view.
        GeneralGeneratorFragment_ViewBinding binding = new GeneralGeneratorFragment_ViewBinding(fragment, view);
        RadioGroup group = fragment.sizeRadioGroup;

        // the checked size first, then each new one; check() reports the old id and the new one
        // twice, and the repeats are dropped
        TestObserver<Integer> sizes = new RadioGroupCheckedObservable(group).test();
        view.findViewById(R.id.general_rb_size_1000).performClick();
        group.check(R.id.general_rb_size_1500);
        sizes.assertValues(R.id.general_rb_size_500, R.id.general_rb_size_1000, R.id.general_rb_size_1500);
        // After dispose no further id is delivered, so the count stays at three.
        sizes.dispose();
        group.check(R.id.general_rb_size_2000);
        assertEquals(3, sizes.values().size());

        // off the main thread it reports an IllegalStateException
        List<TestObserver<Integer>> off = new ArrayList<>();
        // join() makes the add on the other thread visible here, so off.get(0) reads the observer
        // created on that thread.
        Thread thread = new Thread(() -> off.add(new RadioGroupCheckedObservable(group).test()));
        thread.start();
        thread.join();
        off.get(0).assertError(IllegalStateException.class);

        binding.unbind();
        assertNull(fragment.sizeRadioGroup);
        try {
            binding.unbind();
            fail("second unbind");
        } catch (IllegalStateException e) {
            assertEquals("Bindings already cleared.", e.getMessage());
        }
    }
}
