/*
 * Adds no members; its own type lets subscribers recognise posted logout results.
 */
package com.zaltefen.mimo.eservice.network.logout.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

public class LogoutResult extends DefaultSSBResponse{

}
