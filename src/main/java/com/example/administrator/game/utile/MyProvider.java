/*
 * Empty FileProvider subclass; all its behaviour comes from FileProvider and the provider's
 * manifest declaration.
 */
package com.example.administrator.game.utile;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {

}
