package com.cytevik.mpos.model;

/**
 * The chat widget's configuration in the general settings ("fresh_chat_config"); nothing reads its
 * values yet.
 */
public class FreshChatConfig {
}
