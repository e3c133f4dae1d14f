package com.cylatra.lib.allforone.common;

/**
 * Base of the pages of the login screen.
 */
public class BaseLoginFragment extends AISFragment {
}
