package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The bindings of the game missions' layouts (the game missions' data binding mapper names them).
 */

/** The binding of layout/fragment_game_mission; no screen of the build looks up its views. */
class FragmentGameMissionBinding(bindingComponent: DataBindingComponent?, root: View) : NoVariableBinding(bindingComponent, root)
