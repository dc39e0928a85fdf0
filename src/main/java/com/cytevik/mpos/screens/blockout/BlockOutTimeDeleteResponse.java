package com.cytevik.mpos.screens.blockout;

/**
 * The server's answer to a block-out time being deleted.
 * The screens pass it on and read none of its fields.
 */
public class BlockOutTimeDeleteResponse {
}
