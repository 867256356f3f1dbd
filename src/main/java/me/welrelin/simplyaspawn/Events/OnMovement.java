/*
 * Declares an empty class that holds no state and implements nothing.
 */
package me.welrelin.simplyaspawn.Events;

public class OnMovement {
    
}
