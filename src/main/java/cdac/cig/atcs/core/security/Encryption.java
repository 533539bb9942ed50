/*
 * Reversible character-wise XOR transform used by ATCSUser for passwords. Encript and Decrypt run
 * the same rolling key, restarted from sKey on each call, and use the instance fields as working
 * storage.
 */
package cdac.cig.atcs.core.security;

import java.io.Serializable;

public class Encryption implements Serializable
{
       String OutputStr=null,Argument=null;
       char EncodeArr[],DecodeArr[];
       int C1=1,C2=2,sKey=1000,TempKey;
       Encryption()
       {

       }

       public String Encript(String stemp)
       {
      	Argument=stemp;
        EncodeArr=new char[stemp.length()];
      	DecodeArr=new char[stemp.length()];
      	EncodeArr=Argument.toCharArray();
       	DecodeArr=Argument.toCharArray();

        // Restarting the key makes each result independent of earlier calls.
        TempKey=sKey;
  	for(int i=0;i<Argument.length();i++)
      	{
          EncodeArr[i]=(char)(EncodeArr[i]^(TempKey>>8));
          // The key advances from the encoded character; Decrypt does the same, so both walk
          // identical keys.
          TempKey=((byte)EncodeArr[i]+TempKey)*C1 +C2;
      	}
        OutputStr=new String(EncodeArr);
      	return OutputStr;
       }


       public String Decrypt(String stemp)
       {
           Argument=stemp;
           EncodeArr=new char[stemp.length()];
           DecodeArr=new char[stemp.length()];
           EncodeArr=Argument.toCharArray();
           DecodeArr=Argument.toCharArray();
           TempKey=sKey;
  		for(int i=0;i<Argument.length();i++)
           	{
              // Reading the encoded character keeps the key in step with Encript.
              DecodeArr[i]=(char)(EncodeArr[i]^(TempKey>>8));
              TempKey=((byte)EncodeArr[i]+TempKey)*C1 +C2;
           	}

           OutputStr=new String(DecodeArr);
           return OutputStr;
       }
}
