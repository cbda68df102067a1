/*
 * Holds shared skill and combo state as static fields with no methods, so other classes read and
 * write these values directly.
 */
package com.teldafen.paopaonvshen;

public class Hero {
 
    public static int skillmaxbycombo=0;
    public static int skillbycombo=0;
    
    public static boolean m_isuseskill=false;
    public static int m_skillnum=0;
    
    public static boolean f_isuseskill=false;
    public static int f_skillnum=0;
    
    public static boolean isskillmax=false;
    public static int maxstatetime = 5;
    public static boolean isskillattenuation=true;

  
}
