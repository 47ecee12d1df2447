/*
 * Maps Android data-binding layout resource ids and view tags to the binding classes for ten of
 * the app's layouts. A static table turns each layout id into a small case number, and the switch
 * for that number checks the root view's tag against the expected "layout/<name>_0" string before
 * it builds the binding. A second table maps those same tag strings back to layout ids. A third
 * maps the two binding-variable ids to their names. The data-binding runtime calls these
 * overrides, and the base-adapters mapper is returned as the single dependency.
 */
package ng.verifyme.agent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ForgotPasswordBindingImpl;
import app.databinding.FragmentRegisterBindingImpl;
import app.databinding.IdentityVerificationFlipperBinding;
import app.databinding.IdentityVerificationStepOneBindingImpl;
import app.databinding.LoginFragmentBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.RegisterFragmentBinding;
import app.databinding.StepOneBindingImpl;
import app.databinding.StepThreeBindingImpl;
import app.databinding.StepTwoBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id, with values 1 to 10 that pick the case in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, and both getDataBinder overloads read 0 as a
   * layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.edit_profile_fragment, 1);
    layoutIds.put(R.layout.forgot_password_fragment, 2);
    layoutIds.put(R.layout.forgot_password_step_one, 3);
    layoutIds.put(R.layout.forgot_password_step_three, 4);
    layoutIds.put(R.layout.forgot_password_step_two, 5);
    layoutIds.put(R.layout.identity_verification_fragment, 6);
    layoutIds.put(R.layout.identity_verification_step_one, 7);
    layoutIds.put(R.layout.login_fragment, 8);
    layoutIds.put(R.layout.register_fragment, 9);
    layoutIds.put(R.layout.register_fragment_step_one, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not in the table, this is 0, so the switch is skipped and the method ends at
    // the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so it fails here
      // before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its own layout. For example, layout
      // login_fragment with tag "layout/register_fragment_0" reaches case 8, fails the equals
      // check and throws rather than returning a binding for the wrong layout.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/edit_profile_fragment_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/forgot_password_fragment_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/forgot_password_step_one_0".equals(tag)) {
            return new StepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_step_one is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/forgot_password_step_three_0".equals(tag)) {
            return new StepThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_step_three is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/forgot_password_step_two_0".equals(tag)) {
            return new StepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_step_two is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/identity_verification_fragment_0".equals(tag)) {
            return new IdentityVerificationFlipperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for identity_verification_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/identity_verification_step_one_0".equals(tag)) {
            return new IdentityVerificationStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for identity_verification_step_one is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/register_fragment_step_one_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment_step_one is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds, because each of the ten cases either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Handles layouts whose binding spans several root views; a null or empty array gives null.
    if(view == null || view.length == 0) {
        return  null;
    }
    // For a known layout, only the first view's tag is checked, and a missing tag throws.
    // Otherwise the result is null whether the layout is known or not.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags have the form "layout/<name>_0"; an unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match, so a tag with another suffix, such as
    // "layout/login_fragment_1", is not found and gives 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 or 1 gives null, since SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * As a nested static class, its table is built the first time convertBrIdToString reads it, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Each key must match the string its case compares in getDataBinder, so that a tag resolved here
   * and the tag check there agree on the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/edit_profile_fragment_0", R.layout.edit_profile_fragment);
      sKeys.put("layout/forgot_password_fragment_0", R.layout.forgot_password_fragment);
      sKeys.put("layout/forgot_password_step_one_0", R.layout.forgot_password_step_one);
      sKeys.put("layout/forgot_password_step_three_0", R.layout.forgot_password_step_three);
      sKeys.put("layout/forgot_password_step_two_0", R.layout.forgot_password_step_two);
      sKeys.put("layout/identity_verification_fragment_0", R.layout.identity_verification_fragment);
      sKeys.put("layout/identity_verification_step_one_0", R.layout.identity_verification_step_one);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/register_fragment_step_one_0", R.layout.register_fragment_step_one);
    }
  }
}
