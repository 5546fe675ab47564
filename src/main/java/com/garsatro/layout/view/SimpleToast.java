package com.garsatro.layout.view;

/**
 * A popup that PopupManager takes away by itself after a while.
 */
public abstract class SimpleToast extends SimpleLayout {
}
