package app.ui.animation

import app.ui.render.refresh

private suspend fun swipeGestureCoroutine(
  state: SwipeToDismissState,
  gesture: GestureHandle,
  handle: SwipeStateContinuation,
) {
  try {
    // Release and refresh must still run if runSequence is cancelled during its wait.
    state.runSequence()
  } finally {
    // Cleanup runs whether the sequence completes or fails
    gesture.handles.release(handle)
    refresh(gesture)
  }
}
