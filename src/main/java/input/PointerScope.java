package input;

import androidx.compose.ui.input.pointer.PointerInputScope;

/** The pointer input scope as the app names it (LambdaBlock kind 1 takes one and does not keep it). */
public interface PointerScope extends PointerInputScope {
}
