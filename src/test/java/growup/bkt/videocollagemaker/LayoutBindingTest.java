/*
 * Inflates the delete dialog through its generated binding class and checks that the binding's
 * fields point at the views carrying the expected ids and text.
 */
package growup.bkt.videocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import growup.bkt.videocollagemaker.databinding.DeleteDialogBinding;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void committedBindingInflatesLayoutWithPinnedIds() {
        // The app theme is wrapped around the context so that themed attributes in the layout
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_VideoCollageMaker));
        DeleteDialogBinding binding = DeleteDialogBinding.inflate(inflater);
        // assertSame demands the very view object that findViewById returns, not merely an equal
        // one.
        assertSame(binding.yes, binding.getRoot().findViewById(R.id.yes));
        assertEquals(R.id.parentConstraint, binding.parentConstraint.getId());
        assertEquals("Delete", binding.deleteTitle.getText().toString());
    }
}
