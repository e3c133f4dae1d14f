package norterio;

import androidx.lifecycle.ViewModel;

/** The view model with no state that KycViewModelFactory hands out when asked for one. */
public class DefaultModel extends ViewModel {
}
