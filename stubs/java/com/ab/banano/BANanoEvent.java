// Stand-in for the web library's BANanoEvent: the page event a handler sub is given.
package com.ab.banano;

public class BANanoEvent {
}
