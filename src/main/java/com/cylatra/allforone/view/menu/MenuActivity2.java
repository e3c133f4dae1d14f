/*
 * Subclass of MenuActivity that adds nothing and inherits all its behaviour.
 */
package com.cylatra.allforone.view.menu;

public class MenuActivity2 extends MenuActivity {
}
