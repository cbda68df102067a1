/*
 * Empty scene hooks: each of the three methods does nothing.
 */
package com.teldafen.paopaonvshen;

public class SenceView {

    public void initSenceView(){}
    
    public void keySenceView(){}
    
    public void DrawSenceView(){}
    
}
